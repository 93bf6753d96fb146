/*
 * Wires the continue button to ClickRouter case 7, which either opens MainActivity or launches
 * permissionLauncher.
 */
package com.qualedex.battery.charge.alarm

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.a.a.ClickRouter

/**
 * The launcher screen: a short word on what the app does and a continue button (ClickRouter case 7). Where
 * the notification permission must be asked for (API 33+), continue asks first and the main
 * screen opens once the user has answered.
 */
class IntroActivity : AppCompatActivity() {

    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        findViewById<Button>(R.id.bt_continue).setOnClickListener(ClickRouter(this, 7))
    }
}
