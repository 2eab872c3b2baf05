// Stand-in for com.google.firebase.ktx.Firebase (Firebase KTX): the receiver of the product
// extensions such as Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
