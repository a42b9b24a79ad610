/*
 * Finds the fragment with the given id and returns its NavController; it throws if that fragment
 * is absent or not a NavHostFragment.
 */
package com.pelridor.selnerex.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun AppCompatActivity.findNavController(viewId: Int): NavController {
    val fragment = supportFragmentManager.findFragmentById(viewId)
    return (fragment as NavHostFragment).navController
}
