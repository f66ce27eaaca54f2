package com.didi.sdk.keyreport.permission

/**
 * The permissions the map's permission tips describe.
 */
enum class Permisssion {
    CAMERA, CONTACT, LOCTION, RECORD_AUDIO, EXTERNAL_STORAGE
}
