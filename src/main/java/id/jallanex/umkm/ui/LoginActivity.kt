/*
 * Signs a user in and sends them to the home screen for their role. onCreate first checks the
 * stored session and skips the form when both a token and a user are saved. Otherwise the button
 * calls login, which validates input and posts the credentials in lifecycleScope. On success it
 * stores the token and user and then calls goHome. Failures from the reply body, from the error
 * body's JSON, or from the network are shown in the error label.
 */
package id.jallanex.umkm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import id.jallanex.umkm.api.ApiClient
import id.jallanex.umkm.databinding.ActivityLoginBinding
import id.jallanex.umkm.model.LoginRequest
import id.jallanex.umkm.model.UserInfo
import id.jallanex.umkm.util.SessionManager
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = SessionManager(this)
        ApiClient.init(this)

        val user = session.getUser()
        // Both are needed: a stored user with a missing or empty token, or a token without a user,
        // leaves the login form on screen.
        if (!session.token.isNullOrEmpty() && user != null) {
            goHome(user)
            return
        }

        binding.btnLogin.setOnClickListener { login() }
    }

    private fun login() {
        val username = binding.etUsername.text.toString().trim()
        // Only the username is trimmed; the password is sent exactly as typed, including spaces at
        // either end.
        val password = binding.etPassword.text.toString()
        if (username.isEmpty() || password.isEmpty()) {
            showError("Username dan password wajib diisi")
            return
        }

        binding.tvError.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // Disabled during the request so another tap cannot start a parallel login; finally
        // enables it again even after goHome.
        binding.btnLogin.isEnabled = false
        lifecycleScope.launch {
            try {
                val resp = ApiClient.service.login(LoginRequest(username, password))
                val body = resp.body()
                if (resp.isSuccessful && body?.ok == true && body.data != null) {
                    val d = body.data
                    session.token = d.token
                    session.setUser(d.user)
                    goHome(d.user)
                } else {
                    // The message comes from the parsed body first, then from a JSON message field
                    // in the error body. Unparsable JSON gives null and a missing key gives "",
                    // and both end up as "Login gagal".
                    val msg = body?.message ?: resp.errorBody()?.string()?.let {
                        runCatching { JSONObject(it).optString("message") }.getOrNull()
                    }
                    showError(msg?.ifEmpty { null } ?: "Login gagal")
                }
            } catch (e: Exception) {
                // Any exception, including one thrown while saving the session, is reported as a
                // connection failure.
                showError("Tidak dapat terhubung ke server")
            } finally {
                binding.progressBar.visibility = View.GONE
                binding.btnLogin.isEnabled = true
            }
        }
    }

    private fun showError(msg: String) {
        binding.tvError.text = msg
        binding.tvError.visibility = View.VISIBLE
    }

    private fun goHome(user: UserInfo) {
        // Only role "warung" goes to WarungMainActivity; every other role, including an unknown
        // one, goes to MainActivity. finish removes the login screen from the back stack.
        val home = if (user.role == "warung") WarungMainActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, home))
        finish()
    }
}
