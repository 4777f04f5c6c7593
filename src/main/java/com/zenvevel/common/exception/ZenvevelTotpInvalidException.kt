package com.zenvevel.common.exception

// Keeps server http code and message
class ZenvevelTotpInvalidException(code: Int, responseMessage: String) : ZenvevelException(code, responseMessage)
