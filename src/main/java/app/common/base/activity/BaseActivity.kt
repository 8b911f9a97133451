package app.common.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A screen made of one vertical list, with the action-bar title that the subclass gives.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Null keeps the label from the manifest.
     */
    open fun getToolbarTitle(): String? {
        return null
    }

    open fun shouldShowNavBar(): Boolean {
        return true
    }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    internal open fun createListAdapter(): RecyclerView.Adapter<*> {
        return createAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getToolbarTitle()?.let { title = it }
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = createListAdapter()
        })
        if (!shouldShowNavBar()) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}
