package velocity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.common.checkArgument
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

/**
 * Stores [time] and [dataPoint] at [index], reusing the existing [DataPointAtTime] object when
 * there is one.
 */
internal fun Array<DataPointAtTime?>.setDataPointAt(index: Int, time: Long, dataPoint: Float) {
    // Reuses the object already in a slot, so refilling a slot allocates nothing.
    this[index].let { existingPoint ->
        if (existingPoint == null) {
            this[index] = DataPointAtTime(time, dataPoint)
        } else {
            existingPoint.time = time
            existingPoint.dataPoint = dataPoint
        }
    }
}

var differentialEnabled = true

/**
 * Estimates the velocity at the newest sample from [dataPoints] taken at [time], using the
 * impulse strategy.
 */
fun calculateLeastSquaresVelocity(
    dataPoints: FloatArray,
    time: FloatArray,
    dataPointsSize: Int,
    isDataDifferential: Boolean,
): Float {
    return computeImpulseVelocity(dataPoints, time, dataPointsSize, isDataDifferential)
}

private fun computeImpulseVelocity(
    dataPoints: FloatArray,
    time: FloatArray,
    dataPointsSize: Int,
    isDataDifferential: Boolean,
): Float {
    // Walks the samples from newest to oldest, accumulating the work done between consecutive
    // samples, then converts the total work back into a velocity. The newest segment counts half.
    val startIndex = dataPointsSize - 1
    // Needs dataPointsSize of at least 1, since 0 would read time[-1]. With exactly one sample the
    // loop never runs and the result is 0.
    var nextTime = time[startIndex]
    var velocity = 0f
    var index = startIndex
    while (index > 0) {
        val prevTime = time[index - 1]
        // Samples with equal timestamps are skipped, so the division below never has a zero time
        // span.
        if (nextTime != prevTime) {
            val distance =
                if (isDataDifferential) -dataPoints[index - 1] else dataPoints[index] - dataPoints[index - 1]
            val distanceDuration = distance / (nextTime - prevTime)
            // Each segment adds the change in "work" v|v|/2: the segment speed minus the speed
            // implied by the work so far, times the segment speed.
            velocity += (distanceDuration - sign(velocity) * sqrt(2 * abs(velocity))) * abs(distanceDuration)
            if (index == startIndex) {
                // The newest segment is halved so a single segment returns its own speed. For
                // example, distance 10 over time 10 gives work 1 * 1 = 1, halved to 0.5, and
                // sqrt(2 * 0.5) = 1.
                velocity *= 0.5f
            }
        }
        index--
        nextTime = prevTime
    }
    // Turns work back into a velocity with v = sign(w) * sqrt(2|w|), the inverse of w = v|v|/2.
    return sign(velocity) * sqrt(2 * abs(velocity))
}

/**
 * Calculate a polynomial fit using least squares estimation for the given data.
 *
 * A [degree] below 1 or an empty data set is reported through [checkArgument]. With fewer points
 * than [degree] + 1 the degree is lowered to [numberOfPoints] - 1.
 *
 * @param x An array of x values corresponding to each y-coordinate at the same index
 * @param y An array of y values corresponding to each x-coordinate at the same index
 * @param numberOfPoints The number of points to be used for the fit.
 * @param degree The highest degree among the terms in the polynomial
 * @param coefficients The array receiving the result
 * @return [coefficients], starting with the constant term and followed by the coefficients of
 *   each power in increasing order. For example, x^2 + 2x + 3 would give an array [3, 2, 1].
 */
private fun fitPolynomial(
    x: FloatArray,
    y: FloatArray,
    numberOfPoints: Int,
    degree: Int,
    coefficients: FloatArray,
): FloatArray {
    var degree = degree
    if (degree < 1) {
        checkArgument("The degree must be at positive integer")
    }
    if (numberOfPoints == 0) {
        checkArgument("At least one point must be provided")
    }

    // Without enough points for a full polynomial of degree [degree], fall back to
    // [numberOfPoints] - 1.
    if (degree >= numberOfPoints) {
        // With 2 points and degree 2, the fit drops to a line of degree 1, which still has 2 terms
        // for 2 points.
        degree = numberOfPoints - 1
    }
    val degreeLimit = degree + 1

    // Number of polynomial terms.
    val n = degreeLimit

    // Pseudo-Vandermonde matrix: row i holds x^i for every point.
    val A: Array<FloatArray> = Array(n) { FloatArray(numberOfPoints) }

    // Populate the first row.
    for (i in 0..<numberOfPoints) {
        // Row 0 is x^0, which is 1 for every point.
        A[0][i] = 1f
    }
    // Each further row is the previous row multiplied by x.
    for (i in 1..<n) {
        for (j in 0..<numberOfPoints) {
            A[i][j] = A[i - 1][j] * x[j]
        }
    }
    val r: Array<FloatArray> = Array(n) { FloatArray(n) }
    val q: Array<FloatArray> = Array(n) { FloatArray(numberOfPoints) }

    // QR factorization of A with the Gram-Schmidt process, producing an orthonormal Q and an
    // upper triangular R.
    for (j in 0..<n) {
        val qj = q[j]
        A[j].copyInto(qj, 0, 0, numberOfPoints)

        for (k in 0..<j) {
            // Subtract the projection onto the earlier vectors.
            val qk = q[k]
            val projection = qj.dotProduct(qk)
            for (l in 0..<numberOfPoints) {
                qj[l] -= qk[l] * projection
            }
        }
        var magnitude = sqrt(qj.dotProduct(qj))

        // To avoid dividing by 0
        if (magnitude < 1E-6f) {
            // Keeps 1 / magnitude finite when a row is nearly dependent on earlier ones, for
            // example when every x is equal and row 1 is just x times row 0.
            magnitude = 1E-6f
        }

        val inverseMagnitude = 1f / magnitude
        for (l in 0..<numberOfPoints) {
            qj[l] *= inverseMagnitude
        }

        // Fill in the upper half of R; the rest is 0.
        val rj = r[j]
        for (i in 0..<n) {
            // Since A = QR and Q is orthonormal, R[j][i] = q_j · a_i for i >= j.
            rj[i] = if (i < j) 0f else qj.dotProduct(A[i])
        }
    }

    // Back-substitution of Q^T * y through R.
    for (i in degree downTo 0) {
        // Solves R c = Q^T y from the highest coefficient down, so coefficients above i are
        // already set. coefficients needs room for degree + 1 values.
        var value = q[i].dotProduct(y)
        val ri = r[i]
        for (k in degree downTo i + 1) {
            value -= ri[k] * coefficients[k]
        }
        coefficients[i] = value / ri[i]
    }
    return coefficients
}

/**
 * Loops over the receiver's length, so the argument must be at least that long. y may be longer
 * than the q rows it is multiplied with.
 */
private fun FloatArray.dotProduct(δ: FloatArray): Float {
    var sumD = 0f
    for (i in this.indices) {
        sumD += this[i] * δ[i]
    }
    return sumD
}

internal fun VelocityEstimator.addPointerEvent(pointerEvent: PointerInputChange) {
    addPointerEvent(pointerEvent, zeroOffset = Offset.Zero.packedValue)
}

internal fun VelocityEstimator.addPointerEvent(pointerEvent: PointerInputChange, zeroOffset: Long) {
    strategy.addPointerInputChange(pointerEvent, zeroOffset)
}
