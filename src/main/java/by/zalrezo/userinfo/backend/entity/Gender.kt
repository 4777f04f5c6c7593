/*
 * Maps integer gender codes 1 and 2 to values; everything else becomes EMPTY.
 */
package by.zalrezo.userinfo.backend.entity

enum class Gender {
  EMPTY,
  MALE,
  FEMALE;

  companion object {
    /**
     * Null, 0 and unknown codes all fall to EMPTY rather than failing.
     */
    fun fromCode(gender: Int?): Gender =
      when (gender) {
        1 -> MALE
        2 -> FEMALE
        else -> EMPTY
      }
  }
}
