package app.receiver

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's screens (the alarm screens, the about screen): an AppCompatActivity. */
open class BaseActivity : AppCompatActivity()
