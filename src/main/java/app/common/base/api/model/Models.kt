/*
 * Plain value holders. The first two are Parcelable through the parcelize plugin, so they can be
 * passed as Intent extras.
 */
package app.common.base.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WishCartItem(val name: String) : Parcelable

@Parcelize
class AddToCartUpsellSpec(val title: String) : Parcelable

class EpcCrossSellSpec(val message: String, val deepLink: String)

class MenuFooterSpec(
    val backgroundColor: String?, val title: String, val actionText: String, val destinationUrl: String?
)
