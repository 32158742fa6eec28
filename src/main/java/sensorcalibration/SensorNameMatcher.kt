/*
 * Matches a SensorModel whose sensor equals model's; score plays no part.
 */
package sensorcalibration

import com.utils.antivirustoolkit.data.models.SensorModel

public class SensorNameMatcher(val model: SensorModel, val score: Int) : (SensorModel) -> Boolean {
    override fun invoke(part1: SensorModel): Boolean {
        return part1.sensor == model.sensor
    }

}
