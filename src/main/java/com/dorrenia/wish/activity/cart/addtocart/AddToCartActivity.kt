/*
 * Screen for an add-to-cart upsell. createIntent packs a cart item and an upsell spec into the
 * launching intent, and the activity reads both back lazily. It uses the spec's title for the
 * toolbar and an AddToCartAdapter for its content.
 */
package com.dorrenia.wish.activity.cart.addtocart

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.common.base.activity.BaseActivity
import app.common.base.api.model.AddToCartUpsellSpec
import app.common.base.api.model.WishCartItem

class AddToCartActivity : BaseActivity() {
    companion object {
        private val EXTRA_ADD_TO_CART_ITEM = "add_to_cart_item"
        private val EXTRA_ADD_TO_CART_UPSELL_SPEC = "add_to_cart_upsell_spec"

        @JvmStatic
        fun createIntent(
            context: Context, cartItem: WishCartItem,
            addToCartUpsellSpec: AddToCartUpsellSpec
        ): Intent {
            return Intent(context, AddToCartActivity::class.java).apply {
                putExtra(EXTRA_ADD_TO_CART_ITEM, cartItem)
                putExtra(EXTRA_ADD_TO_CART_UPSELL_SPEC, addToCartUpsellSpec)
            }
        }
    }

    /**
     * The extra is read on first access and then cached. If the intent lacks it, casting the null
     * result throws, so launch this screen through createIntent.
     */
    val cartItem: WishCartItem by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_ADD_TO_CART_ITEM) as WishCartItem
    }

    val upsellSpec: AddToCartUpsellSpec by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_ADD_TO_CART_UPSELL_SPEC) as AddToCartUpsellSpec
    }

    override fun getToolbarTitle(): String {
        return upsellSpec.title
    }

    override fun createAdapter(): AddToCartAdapter {
        return AddToCartAdapter()
    }
}
