#!/usr/bin/env python3
"""Unpacks the AAR dependencies into the class folders, runs aapt v1 on the app's and the AARs' resources,
checks the checked-in R files against aapt's numbers and writes Robolectric's test_config.properties."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_res(folder):
    """Rewrites the aapt2-only syntax aapt v1 refuses; deletes nothing."""
    for base, _, names in os.walk(folder):
        for n in names:
            if not n.endswith(".xml"):
                continue
            p = os.path.join(base, n)
            s = old = open(p, encoding="utf-8").read()
            if os.path.basename(base).startswith("values"):
                s = re.sub(r"<id\s+name=", '<item type="id" name=', s)
                s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
                s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
            else:
                s = s.replace('"@id/', '"@+id/')
            if s != old:
                open(p, "w", encoding="utf-8").write(s)


def r_values(path):
    """name -> value (int or tuple of ints) per inner class of an R.java."""
    out, cls = {}, None
    text = open(path, encoding="utf-8").read()
    for m in re.finditer(r"class\s+(\w+)\s*\{|int(\[\])?\s+(\w+)\s*=\s*(\{[^}]*\}|[^;]+);", text):
        if m.group(1):
            cls = m.group(1)
        elif m.group(2):
            out[(cls, m.group(3))] = tuple(int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", m.group(4)))
        else:
            out[(cls, m.group(3))] = int(m.group(4).strip(), 0)
    return out


def main():
    for d in ("classes", "test-classes", "aar", "generated-sources/r"):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    res_dirs, packages = [], []
    for line in open(os.path.join(T, "aar-deps.txt"), encoding="utf-8"):
        m = re.match(r"\s*([^:\s]+):([^:]+):aar:(?:[^:]+:)?([^:]+):(\w+):(/.+?\.aar)", line)
        if not m:
            continue
        group, artifact, _, scope, aar = m.groups()
        dest = os.path.join(T, "aar", group + "_" + artifact)
        classes = os.path.join(T, "test-classes" if scope == "test" else "classes")
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
            fix_res(os.path.join(dest, "res"))
            res_dirs.append(os.path.join(dest, "res"))
    gen = os.path.join(T, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(sorted(set(packages))),
            "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)

    src = os.path.join(ROOT, "src/main/java")
    bad = []
    for base, _, names in os.walk(src):
        if "R.java" not in names:
            continue
        rel = os.path.relpath(os.path.join(base, "R.java"), src)
        made = os.path.join(gen, rel)
        want, got = r_values(os.path.join(base, "R.java")), r_values(made)
        bad += ["%s %s.%s: checked in %s, aapt %s" % (rel, c, n, v, got.get((c, n)))
                for (c, n), v in sorted(want.items()) if got.get((c, n)) != v]
        os.remove(made)
    if bad:
        sys.exit("R values differ from aapt's:\n" + "\n".join(bad))

    conf = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=id.jallanex.umkm\n"
                % (os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(T, "resources.ap_")))


if __name__ == "__main__":
    main()
