/*
 * Exposes a constant placeholder string through read-only LiveData; nothing here ever updates it.
 */
package com.ralvalix.superstocktravel.ui.asta

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AstaViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is asta Fragment"
    }
    val text: LiveData<String> = _text
}
