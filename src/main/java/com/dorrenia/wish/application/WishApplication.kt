/*
 * Keeps the running Application in a static field that is set in onCreate. getInstance throws if
 * it is called before then.
 */
package com.dorrenia.wish.application

import android.app.Application

class WishApplication : Application() {
    companion object {
        private lateinit var instance: WishApplication

        @JvmStatic
        fun getInstance(): WishApplication {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
