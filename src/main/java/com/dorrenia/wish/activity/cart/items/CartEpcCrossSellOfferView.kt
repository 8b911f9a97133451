/*
 * Clickable horizontal banner that shows a cross-sell offer message. Callers bind it in one of two
 * ways: bindWithFragment sends a tap through DeepLinkManager with the spec's deep link, and
 * bindWithTransactionId opens EpcCrossSellFeedActivity with the transaction id under the key that
 * activity reads.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.common.base.activity.BaseFragment
import app.common.base.api.model.EpcCrossSellSpec
import app.common.base.databinding.CartFragmentEpcCrossSellBinding
import app.common.base.deeplink.DeepLink
import app.common.base.deeplink.DeepLinkManager
import app.common.base.extensions.applyPadding
import app.common.base.extensions.drawable
import app.common.base.extensions.inflater
import com.dorrenia.joyful.R
import com.dorrenia.wish.activity.feed.epccrosssell.EpcCrossSellFeedActivity
import com.dorrenia.wish.application.WishApplication

class CartEpcCrossSellOfferView : LinearLayout {
    /**
     * The binding is inflated and attached to this view during construction, before the
     * constructor body runs, so the child views exist before any bind call.
     */
    private val binding = CartFragmentEpcCrossSellBinding.inflate(inflater(), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        background = drawable(R.drawable.cart_epc_offer_background)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        applyPadding(8, 8, 8, 8)
    }

    fun bindWithFragment(spec: EpcCrossSellSpec, fragment: BaseFragment<*>) {
        binding.epcOfferMessage.apply {
            text = spec.message
        }
        // Setting a click listener replaces any earlier one, so the last bind call decides what a
        // tap does.
        binding.root.setOnClickListener {
            DeepLinkManager.processDeepLink(fragment.baseActivity, DeepLink(spec.deepLink))
        }
    }

    fun bindWithTransactionId(spec: EpcCrossSellSpec, transactionId: String) {
        binding.epcOfferMessage.apply {
            text = spec.message
        }
        binding.root.setOnClickListener {
            // The target class is set against the application instance, but the activity is
            // started from the tapped view's own context.
            val intent = Intent().apply {
                setClass(
                    WishApplication.getInstance(),
                    EpcCrossSellFeedActivity::class.java
                )
                putExtra(EpcCrossSellFeedActivity.ExtraTransactionId, transactionId)
            }
            it.context.startActivity(intent)
        }
    }
}
