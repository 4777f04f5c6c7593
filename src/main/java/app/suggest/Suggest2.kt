/*
 * An immutable suggestion; its toString labels it "Suggest", not "Suggest2".
 */
package app.suggest

data class Suggest2(val name: String, val categoryId: Long, val count: Int) {

    override fun toString(): String {
        return "Suggest(name=$name, categoryId=$categoryId, count=$count)"
    }
}
