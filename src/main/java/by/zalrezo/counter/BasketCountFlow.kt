/*
 * Flow that emits the sum of item counts each time the basket item list emits; an empty list gives
 * 0.
 */
package by.zalrezo.counter

import by.zalrezo.basket.BasketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class BasketCountFlow(private val source: Flow<List<BasketRepository.Item>>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.map { list -> list.map { it.count }.sum() }
            .collect(collector)
    }
}
