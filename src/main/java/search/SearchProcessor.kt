package search

/**
 * Takes the search input as it is typed and hands it to [process]; subclasses say what a query
 * does (filtering, requests). A null input means the query was cleared.
 */
abstract class SearchProcessor {

    suspend fun submit(input: CharSequence?) {
        process(input)
    }

    protected abstract suspend fun process(input: CharSequence?)
}
