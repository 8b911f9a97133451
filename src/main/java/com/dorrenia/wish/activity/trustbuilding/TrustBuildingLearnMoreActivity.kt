/*
 * Screen without the nav bar whose content comes from a TrustBuildingLearnMoreAdapter.
 */
package com.dorrenia.wish.activity.trustbuilding

import app.common.base.activity.BaseActivity

class TrustBuildingLearnMoreActivity : BaseActivity() {
    override fun shouldShowNavBar(): Boolean {
        return false
    }

    override fun createAdapter(): TrustBuildingLearnMoreAdapter {
        return TrustBuildingLearnMoreAdapter()
    }
}
