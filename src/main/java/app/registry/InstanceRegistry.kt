/*
 * Keeps InstanceFactory objects under a "type name::member name" key, plus name sets and an entry
 * list. Each registry gets a random id when it is created, and equality and hashing use only that
 * id.
 */
package app.registry

import instance.InstanceFactory
import typeinfo.TypeNameResolver
import uuid.Uuid

class InstanceRegistry {
    val id: String = Uuid.random().toString()
    val names = LinkedHashSet<String>()
    val instanceFactories = LinkedHashMap<String, InstanceFactory>()
    val visitedNames = LinkedHashSet<String>()
    val entries = ArrayList<Any>()

    fun registerFactory(instanceFactory: InstanceFactory) {
        val ref = instanceFactory.memberRef
        // Example: a ref whose type resolves to "Foo" with name "bar" gets key "Foo::bar". A
        // second factory with the same key replaces the first one, and insertion order is kept.
        val key =  "${TypeNameResolver.resolveName(ref.type)}::${ref.name}"
        instanceFactories[key] = instanceFactory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstanceRegistry) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
