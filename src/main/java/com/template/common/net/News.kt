/*
 * Serializable so NewsDetailActivity can receive it as an intent extra.
 */
package com.template.common.net

import java.io.Serializable

data class News(val title: String, val content: String) : Serializable
