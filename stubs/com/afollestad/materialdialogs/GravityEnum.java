// Stand-in for Material Dialogs' GravityEnum (see MaterialDialog).
package com.afollestad.materialdialogs;

public enum GravityEnum {
    START, CENTER, END
}
