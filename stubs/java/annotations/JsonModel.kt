// Stand-in for the in-app survey SDK's (com.teldaro, not served) marker of the models it keeps as JSON.
package annotations

@Target(AnnotationTarget.CLASS)
annotation class JsonModel
