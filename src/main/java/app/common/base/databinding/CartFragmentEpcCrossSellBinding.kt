/*
 * Wraps the cross-sell offer layout and looks up its message TextView once, at construction.
 * inflate uses the parent only for layout params, and adds the view to it only when attachToParent
 * is true.
 */
package app.common.base.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorrenia.joyful.R

class CartFragmentEpcCrossSellBinding(val root: View) {
    val epcOfferMessage: TextView = root.findViewById(R.id.epc_offer_message)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = CartFragmentEpcCrossSellBinding(
            inflater.inflate(R.layout.cart_fragment_epc_cross_sell, parent, false).also { if (attachToParent) parent?.addView(it) }
        )
    }
}
