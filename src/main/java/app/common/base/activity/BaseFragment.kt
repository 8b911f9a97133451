/*
 * Gives a fragment its host activity, typed as A through an unchecked cast.
 */
package app.common.base.activity

import androidx.fragment.app.Fragment

open class BaseFragment<A : BaseActivity> : Fragment() {
    @Suppress("UNCHECKED_CAST")
    val baseActivity: A
        get() = activity as A
}
