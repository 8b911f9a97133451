/*
 * Shows a single row, the name of the activity's cart item.
 */
package com.dorrenia.wish.activity.cart.addtocart

import app.common.base.activity.BaseFeedAdapter

class AddToCartAdapter : BaseFeedAdapter<AddToCartActivity>() {
    override fun AddToCartActivity.rows(): List<CharSequence> {
        return listOf(cartItem.name)
    }
}
