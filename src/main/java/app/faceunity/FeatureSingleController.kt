/*
 * Hands each FeaturesData received by the overridden b to d, passing its features and options as
 * two separate arguments.
 */
package app.faceunity

import com.faceunity.core.controller.BaseSingleController
import app.faceunity.data.FeaturesData

class FeatureSingleController : BaseSingleController() {

    override fun b(featuresData: FeaturesData) {
        d(
            featuresData.features,
            featuresData.options
        )
    }

}
