/*
 * Holds a fixed placeholder text, exposed read-only as LiveData for a screen to observe.
 */
package com.ralvalix.superstocktravel.ui.altro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AltroViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is altro Fragment"
    }
    val text: LiveData<String> = _text
}
