/*
 * Takes its rows from a string array resource, read as CharSequence so that any styled text in it
 * is kept.
 */
package com.dorrenia.wish.activity.trustbuilding

import app.common.base.activity.BaseFeedAdapter
import com.dorrenia.joyful.R

class TrustBuildingLearnMoreAdapter : BaseFeedAdapter<TrustBuildingLearnMoreActivity>() {
    override fun TrustBuildingLearnMoreActivity.rows(): List<CharSequence> {
        return resources.getTextArray(R.array.trust_building_learn_more).toList()
    }
}
