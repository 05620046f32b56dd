// Stand-in for Realm Kotlin's model annotations (io.realm.kotlin.types.annotations), used because its native library is x86-64 only; they sit on the fields the stand-in reads.
package io.realm.kotlin.types.annotations

@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey

@Target(AnnotationTarget.FIELD)
annotation class Index
