package com.evdanor.itb.business.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.entities.Report
import com.evdanor.itb.common.entities.ReportDialogStep
import com.evdanor.itb.common.entities.Reportable
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

/**
 * Reports wrong data in [reportable]. [reasons] are, in order: wrong BITES, wrong nutrition, wrong
 * ingredients, wrong photo, missing instructions. The first two ask for the expected value and a
 * note before sending; the others send at once. [result] is the sent report's outcome.
 */
@Composable
fun ReportDialog(
    lossPlan: LossPlan,
    reportable: Reportable,
    reasons: List<String>,
    result: Resource<Unit>?,
    onDismiss: () -> Unit,
    onSubmit: (Report) -> Unit,
) {
    var step by remember { mutableStateOf(ReportDialogStep.SelectReportType) }
    var expected by remember { mutableStateOf("") }
    var notes by remember { mutableStateOf("") }
    val shown = when (result?.status) {
        Status.SUCCESS -> ReportDialogStep.ReportSuccess
        Status.ERROR -> ReportDialogStep.ReportFailure
        else -> step
    }
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp), elevation = 8.dp) {
        Column(modifier = Modifier.padding(16.dp)) {
            when (shown) {
                ReportDialogStep.SelectReportType -> {
                    Text(reportable.foodName)
                    reasons.forEachIndexed { index, reason ->
                        Text(reason, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                            when (index) {
                                0 -> step = ReportDialogStep.WrongBites
                                1 -> step = ReportDialogStep.WrongNutritionInfo
                                2 -> onSubmit(Report.WrongIngredients(reportable))
                                3 -> onSubmit(Report.WrongPhoto(reportable))
                                else -> onSubmit(Report.WrongInstructions(reportable))
                            }
                        })
                    }
                }

                ReportDialogStep.WrongBites, ReportDialogStep.WrongNutritionInfo -> {
                    val isBites = shown == ReportDialogStep.WrongBites
                    Text(reasons[if (isBites) 0 else 1])
                    OutlinedTextField(
                        value = expected,
                        onValueChange = { expected = it },
                        label = { Text(if (isBites) "Expected BITES" else "Expected calories") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    )
                    OutlinedTextField(value = notes, onValueChange = { notes = it }, label = { Text("Notes") })
                    TextButton(enabled = expected.toDoubleOrNull() != null, onClick = {
                        val value = expected.toDouble()
                        onSubmit(
                            if (isBites) {
                                Report.WrongBites(value.toInt(), notes, reportable, lossPlan)
                            } else {
                                Report.WrongNutritionInfo(reportable.nutritionalInfo.copy(calories = value), notes, reportable)
                            }
                        )
                    }) { Text("Send") }
                }

                ReportDialogStep.ReportSuccess -> Text("Thanks, your report was sent.")
                ReportDialogStep.ReportFailure -> Text(result?.message ?: "The report could not be sent.")
            }
            Row {
                TextButton(onClick = onDismiss) { Text(if (result?.status == Status.SUCCESS) "OK" else "Cancel") }
            }
        }
    }
}
