// Branches of DefinitionFactory.invoke (DefinitionFactory.kt) whose classes are not in the build yet; each
// moves back into that `when` as its classes build. Out of the build (sources-out.txt).
package app.di2

import app.callbacks4.SettingsRepository
import extensions.requireKoinContext
import community.GroupViewModel
import community.ViewStateHolder
import experiment.glp.UserRepository

internal fun definitionFactoryRest(kind: Int, scope: Scope, parameters: ParametersHolder): Any =
        when (kind) {
            12 -> {
                scope.get<RepositoryConstants>(
                    RepositoryConstants::class,
                    null,
                    null
                )
                ViewStateHolder().apply {
                    MutableStateFlow(
                        Optional.empty<Any?>()
                    )
                    MutableStateFlow(false)
                    MutableStateFlow(
                        Resource.start()
                    )
                }
            }
            21 -> SettingsRepository()
        }
