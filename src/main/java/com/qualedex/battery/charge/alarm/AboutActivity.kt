/*
 * Builds its only view, a centred TextView, in code and shows the app name with the version on the
 * line below.
 */
package com.qualedex.battery.charge.alarm

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * About screen: the app's name and version.
 */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(TextView(this).apply {
            // The id lets this view be found by R.id.tv_about even though it comes from no layout.
            id = R.id.tv_about
            gravity = Gravity.CENTER
            textSize = 18f
            text = getString(R.string.app_name) + "\n" + getString(R.string.about_version, version)
        })
    }
}
