/*
 * Serializable so a whole product can travel in intent extras; pict_url matches the JSON key.
 */
package com.template.common.data.net

import java.io.Serializable

data class Product(val title: String, val pict_url: String, val price: String) : Serializable
