/*
 * Holds one instruction's text with a UUID identity, and the one-argument constructor draws a
 * random id.
 */
package com.quabetro.search.createrecipe

import java.util.UUID

data class Instruction(
  val id: UUID,
  val message: String,
) {
  constructor(message: String) : this(UUID.randomUUID(), message)

  override fun toString(): String {
    return "Instruction(id=$id, message=$message)"
  }
}
