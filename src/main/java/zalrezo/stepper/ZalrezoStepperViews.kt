/*
 * Two composable wrappers around stepperViewInternal, each placed in a Box with the given
 * modifier. The extended one keeps its own count and message in remembered state and sends each
 * button press to a private helper. Each helper either calls the caller's callback or steps the
 * count by the validator's step size and then stores a formatted message. The simplified one holds
 * no state and passes the caller's value and flags straight through.
 */
package zalrezo.stepper

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.stepper.stepperViewInternal
import app.validation.DefaultRangeValidator
import app.validation.RangeValidator
import units.StepperSize

@Composable
fun ZalrezoStepperViewExtended(
    modifier: Modifier = Modifier,
    validator: RangeValidator = DefaultRangeValidator.instance,
    initialValue: Int = 1,
    maxValue: Int = Integer.MAX_VALUE,
    minValue: Int = 0,
    label: String? = null,
    size: StepperSize? = null,
    onDecrement: (() -> Unit)? = null,
    onIncrement: (() -> Unit)? = null,
    onValueChange: ((Int) -> Unit)? = null,
) {
    // remember has no key, so the count is seeded from initialValue only on first composition and
    // later changes to initialValue are ignored.
    var value = remember { mutableIntStateOf(initialValue) }
    // A null message means none is pending; onHideMessage sets it back to null.
    var message = remember { mutableStateOf<String?>(null) }

    Box(modifier) {
        // currentValue reads intValue during composition, so each step causes a recomposition that
        // recomputes canDecrement and canIncrement from the new count.
        stepperViewInternal(
            onDecrement = {
                onDecrementClick(value = value, label = message, validator = validator, onValueChange = onValueChange, onDecrement = onDecrement, minValue = minValue)
            },
            onIncrement = {
                onIncrementClick(value = value, label = message, validator = validator, onValueChange = onValueChange, onIncrement = onIncrement)
            },
            onHideMessage = {
                resetLabel(label = message)
            },
            size = size,
            value = currentValue(value).toString(),
            label = readLabel(message),
            canDecrement = validator.isAboveMin(currentValue(value), minValue),
            canIncrement = validator.isBelowMax(currentValue(value), maxValue),
            enabled = validator.isAllowed(),
            defaultLabel = label,
        )
    }
}

private fun resetLabel(label: MutableState<String?>) {
    writeLabel(label, null)
}

private fun onIncrementClick(
    value: MutableIntState, label: MutableState<String?>, validator: RangeValidator, onValueChange: ((Int) -> Unit)?, onIncrement: (() -> Unit)?
) {
    // With a caller callback the internal count, the message and onValueChange are all left
    // untouched, so the displayed value stays at initialValue unless the callback changes it
    // elsewhere.
    if (onIncrement != null) {
        onIncrement.invoke()
    } else {
        increment(value, validator.getStepSize())
        // The listener receives the stepped value before the message is formatted from that same
        // value.
        onValueChange?.let { it(currentValue(value)) }
        writeLabel(label, validator.formatMessage(currentValue(value)))
    }
}

private fun onDecrementClick(
    value: MutableIntState, label: MutableState<String?>, validator: RangeValidator, onValueChange: ((Int) -> Unit)?, onDecrement: (() -> Unit)?, minValue: Int,
) {
    if (onDecrement != null) {
        onDecrement.invoke()
    } else {
        // The result is clamped to minValue, so with a step of 2 and a value one above the
        // minimum the result is the minimum.
        decrement(value, validator.getStepSize())
        if (currentValue(value) < minValue) value.intValue = minValue
        // Here the message is written before onValueChange runs, the reverse of the increment
        // path.
        writeLabel(label, validator.formatMessage(currentValue(value)))
        onValueChange?.let { it(currentValue(value)) }
    }
}

private fun writeLabel(label: MutableState<String?>, msg: String?) {
    label.value = msg
}

private fun readLabel(label: MutableState<String?>): String? {
    return label.value
}

private fun currentValue(value: MutableIntState) = value.intValue

private fun increment(value: MutableIntState, stepSize: Int) {
    // Int addition wraps, so Int.MAX_VALUE plus a step of 1 becomes Int.MIN_VALUE.
    value.intValue += stepSize
}

private fun decrement(value: MutableIntState, stepSize: Int) {
    value.intValue -= stepSize
}

/**
 * The caller owns value and both flags; a null callback makes that button do nothing, and both
 * buttons default to not allowed.
 */
@Composable
fun ZalrezoStepperViewSimplified(
    modifier: Modifier = Modifier,
    value: String,
    enabled: Boolean = true,
    canDecrement: Boolean = false,
    canIncrement: Boolean = false,
    onDecrement: (() -> Unit)? = null,
    onIncrement: (() -> Unit)? = null,
) {
    Box(modifier) {
        stepperViewInternal(
            value = value,
            enabled = enabled,
            onDecrement = {
                onDecrement?.invoke()
            },
            onIncrement = {
                onIncrement?.invoke()
            },
            canDecrement = canDecrement,
            canIncrement = canIncrement,
        )
    }
}
