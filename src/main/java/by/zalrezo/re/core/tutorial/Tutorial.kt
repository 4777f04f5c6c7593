/*
 * Keeps a global registry of named tutorials, each a queue of steps that run in insertion order.
 * create runs the init block and then registers the tutorial. start begins a run only when
 * isShowTutorial is true and starts the first step, and each startNextStep call then removes and
 * starts the next one. stop ends the run and unregisters the tutorial.
 */
package by.zalrezo.re.core.tutorial

import java.util.ArrayDeque

class Tutorial private constructor(private val name: String) {
    var isRunning = false
        private set
    var isShowTutorial = false
    private val steps = ArrayDeque<Step>()

    class Step(val name: String, val tutorial: Tutorial) {

        var onStart: () -> Unit = {}
        var onCancel: () -> Unit = {}

        fun start() = onStart()
        fun cancel() = onCancel()

    }

    fun addStep(step: Step) {
        steps.add(step)
    }

    fun addStep(
        name: String,
        init: Step.() -> Unit
    ) {
        addStep(
            Step(name, this)
                .apply { init() }
        )
    }

    fun startNextStep(name: String? = null) {
        if (steps.isEmpty()) isRunning = false
        if (!isRunning) return
        if (name != null) {
            // A named step is started and removed wherever it sits in the queue; an unknown name
            // does nothing.
            steps.firstOrNull { it.name == name }
                ?.let { step ->
                    step.start()
                    steps.remove(step)
                }
            return
        }
        steps.pop()?.start()
    }

    fun stop() {
        isRunning = false
        tutorials.remove(name)
    }

    fun start() {
        if (isShowTutorial) isRunning = true
        startNextStep()
    }

    companion object {
        private val tutorials = mutableMapOf<String, Tutorial>()

        fun create(
            name: String,
            init: Tutorial.() -> Unit
        ) =
            Tutorial(name = name)
                .apply {
                    init()
                    tutorials[name] = this
                }

        fun get(name: String) = tutorials[name]
    }
}
