/*
 * Supplies permission prompt texts, such as dialog, window and card titles and contents for
 * location, microphone, camera, storage, calendar and bluetooth, through static getters that each
 * choose between two text sources, HHPermissionConstants and KFPermissionConstants. Most getters
 * go through the private useHHPermissionConstants check, which reads the business config from
 * BusinessApi on every call, so the choice is made afresh each time and follows whatever config is
 * current. A handful of getters skip the check and always return the HH text. Nothing is stored
 * here, so there is no required call order.
 */
package com.didi.sdk.foundation.permission

import annotations.Keep2
import com.didi.sdk.business.api.BusinessApi

/**
 * The class itself has no members; every getter lives in the companion object, so callers never
 * need an instance.
 */
class PermissionConstants {

    companion object {
        @JvmStatic
        @Keep2
        fun getPermissionText01(): String {
            // The pattern shared by the switching getters: the HH side is read as a property,
            // while the KF side is either a property or, in several getters below, a method call,
            // so each text needs a matching entry in both sources.
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText01 else KFPermissionConstants.permissionText01
        }

        @JvmStatic
        @Keep2
        fun getPermissionText02(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText02 else KFPermissionConstants.permissionText02
        }

        @JvmStatic
        @Keep2
        fun getPermissionText03(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.micDialogTitle else KFPermissionConstants.micDialogTitle()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText04(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.cameraWindowTitle else KFPermissionConstants.cameraWindowTitle()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText05(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText05 else KFPermissionConstants.permissionText05
        }

        @JvmStatic
        @Keep2
        fun getPermissionText06(): String {
            // Entries pair up by meaning even where the word order differs, for example HH
            // locToggleNetOnlyDialogTitle with KF locToggleDialogTitleNetOnly(); when adding or
            // editing a getter, match the two sides by meaning, not by the literal name.
            return if (useHHPermissionConstants()) HHPermissionConstants.locToggleNetOnlyDialogTitle else KFPermissionConstants.locToggleDialogTitleNetOnly()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText07(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText07 else KFPermissionConstants.permissionText07
        }

        @JvmStatic
        @Keep2
        fun getPermissionText08(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locForegroundCardContent else KFPermissionConstants.locForegroundCardContent()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText09(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locToggleGpsOnlyCardContent else KFPermissionConstants.locToggleCardContentGpsOnly()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText10(): String {
            // Unlike most getters, this one does not consult useHHPermissionConstants, so it
            // returns the HH text even when the config type is 1.
            return HHPermissionConstants.permissionText10
        }

        @JvmStatic
        @Keep2
        fun getPermissionText11(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locToggleGpsOnlyCardTitle else KFPermissionConstants.locToggleCardTitleGpsOnly()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText12(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText12 else KFPermissionConstants.permissionText12
        }

        @JvmStatic
        @Keep2
        fun getPermissionText13(): String {
            // Always the HH text; the config type has no effect here.
            return HHPermissionConstants.permissionText13
        }

        @JvmStatic
        @Keep2
        fun getPermissionText14(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText14 else KFPermissionConstants.permissionText14
        }

        @JvmStatic
        @Keep2
        fun getPermissionText15(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locToggleNetOnlyDialogContent else KFPermissionConstants.locToggleDialogContentNetOnly()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText16(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText16 else KFPermissionConstants.permissionText16
        }

        @JvmStatic
        @Keep2
        fun getPermissionText17(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText17 else KFPermissionConstants.permissionText17
        }

        @JvmStatic
        @Keep2
        fun getPermissionText18(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locToggleOffDialogTitle else KFPermissionConstants.locToggleDialogTitleOff()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText19(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText19 else KFPermissionConstants.permissionText19
        }

        @JvmStatic
        @Keep2
        fun getPermissionText20(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locToggleGpsOnlyDialogContent else KFPermissionConstants.locToggleDialogContentGpsOnly()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText21(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText21 else KFPermissionConstants.permissionText21
        }

        @JvmStatic
        @Keep2
        fun getPermissionText22(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locWindowContent else KFPermissionConstants.locWindowContent()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText23(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.micTripCheckDialogContent else KFPermissionConstants.micDialogContentTripCheck()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText24(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.sdcardDialogTitle else KFPermissionConstants.sdcardDialogTitle()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText25(): String {
            // The KF calendar title is read as a property here, while neighbouring KF entries such
            // as sdcardDialogTitle() are called as methods; keep whichever accessor form the KF
            // side uses.
            return if (useHHPermissionConstants()) HHPermissionConstants.calendarWindowTitle else KFPermissionConstants.calendarWindowTitle
        }

        @JvmStatic
        @Keep2
        fun getPermissionText26(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locToggleOffCardContent else KFPermissionConstants.locToggleCardContentOff()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText27(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.sdcardWindowTitle else KFPermissionConstants.sdcardWindowTitle()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText29(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.cameraDialogTitle else KFPermissionConstants.cameraDialogTitle()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText30(): String {
            // Bluetooth content comes only from the HH source; there is no KF branch for it.
            return HHPermissionConstants.bluetoothWindowContent
        }

        @JvmStatic
        @Keep2
        fun getPermissionText31(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText31 else KFPermissionConstants.permissionText31
        }

        @JvmStatic
        @Keep2
        fun getPermissionText32(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locToggleGpsOnlyDialogTitle else KFPermissionConstants.locToggleDialogTitleGpsOnly()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText33(): String {
            // Always the HH text, regardless of the config type.
            return HHPermissionConstants.permissionText33
        }

        @JvmStatic
        @Keep2
        fun getPermissionText34(): String {
            // Always the HH text, regardless of the config type.
            return HHPermissionConstants.permissionText34
        }

        @JvmStatic
        @Keep2
        fun getPermissionText35(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText35 else KFPermissionConstants.permissionText35
        }

        @JvmStatic
        @Keep2
        fun getPermissionText36(): String {
            // Always the HH text, regardless of the config type.
            return HHPermissionConstants.permissionText36
        }

        @JvmStatic
        @Keep2
        fun getPermissionText37(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText37 else KFPermissionConstants.permissionText37
        }

        @JvmStatic
        @Keep2
        fun getPermissionText38(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.locToggleNetOnlyCardTitle else KFPermissionConstants.locToggleCardTitleNetOnly()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText39(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.permissionText39 else KFPermissionConstants.permissionText39
        }

        @JvmStatic
        @Keep2
        fun getPermissionText40(): String {
            // The microphone content shown for the start-off case follows the same HH/KF switch as
            // the other microphone texts above.
            return if (useHHPermissionConstants()) HHPermissionConstants.micStartOffDialogContent else KFPermissionConstants.micDialogContentStartOff()
        }

        @JvmStatic
        @Keep2
        fun getPermissionText41(): String {
            return if (useHHPermissionConstants()) HHPermissionConstants.sdcardDialogContent else KFPermissionConstants.sdcardDialogContent()
        }

        /**
         * Decides the source for every switching getter. It is evaluated on each call rather than
         * cached, so a config change takes effect on the next getter call, and two getters called
         * in a row may pick different sources if the config changes between them.
         */
        @JvmStatic
        @Keep2
        private fun useHHPermissionConstants(): Boolean {
            // HH texts are used unless the business config reports type 1, which selects the KF texts
            val forceClosePermissionRepair =
                BusinessApi.getInstance().getConfig()
            // Worked cases: if getConfig() returns null, the first operand is true and HH is used;
            // if getType() returns 1, both operands are false and KF is used; if getType() returns
            // 0 or 2, the second operand is true and HH is used. The null test comes first, so
            // getType() is never called on a null config.
            return forceClosePermissionRepair == null || forceClosePermissionRepair.getType() != 1
        }
    }
}
