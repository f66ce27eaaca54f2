package ru

/**
 * Look of a [PickerDialog]'s panel: background drawable (0: none), top padding and, for a shape
 * background, its corner radius (px).
 */
class DialogStyle {
    var backgroundRes = 0
    var marginTop = 0
    var cornerRadius = 0
}
