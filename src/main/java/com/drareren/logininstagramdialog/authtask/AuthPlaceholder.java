/*
 * Empty package-private class with no fields, constructor or methods declared.
 */
package com.drareren.logininstagramdialog.authtask;

class AuthPlaceholder {
}
