package com.zenvevel.common.exception

// Keeps server http code and message
class ZenvevelTotpRequiredException(code: Int, responseMessage: String) : ZenvevelException(code, responseMessage)
