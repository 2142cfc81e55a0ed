/*
 * Provides a fixed placeholder text as observable, read-only LiveData backed by a private mutable
 * holder.
 */
package com.ralvalix.superstocktravel.ui.cerca

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CercaViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is cerca Fragment"
    }
    val text: LiveData<String> = _text
}
