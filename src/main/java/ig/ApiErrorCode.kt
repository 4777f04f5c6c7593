package ig

/**
 * The error codes the paid cabinet backend sends in the "code" field of a failed verify or
 * register call (the names are the codes, so valueOf reads them).
 */
enum class ApiErrorCode {
    CAB1001,
    CAB1003,
    CAB1004,
    CAB1008,
    CAB2001
}
