package com.oblera.domain.messaging.exceptions

import com.oblera.domain.messaging.MessagingException

/**
 * No data source of a MessagingRepositoryPattern query emitted valid data.
 */
class NoValidDataSourceAvailableException : MessagingException("No Datasource have Valid Data for this query")
