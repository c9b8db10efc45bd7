// Stand-in for the platform-annotation library: these only mark a class, nothing reads them.
package com.unionyy.mobile.spdt.annotation

import kotlin.reflect.KClass

annotation class SpdtExpect

annotation class SpdtActual(val value: KClass<*>)

object VIVO
