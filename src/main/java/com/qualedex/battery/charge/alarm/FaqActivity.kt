/*
 * Builds a RecyclerView in code and fills it with question and answer pairs matched by index.
 */
package com.qualedex.battery.charge.alarm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.FaqAdapter

/**
 * FAQ screen: one row (item_faq) per question of R.array.faq_questions with its answer from
 * R.array.faq_answers.
 */
class FaqActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val questions = resources.getStringArray(R.array.faq_questions)
        val answers = resources.getStringArray(R.array.faq_answers)
        setContentView(RecyclerView(this).apply {
            id = R.id.rv_faq
            layoutManager = LinearLayoutManager(this@FaqActivity)
            // Pairs follow the question indices, so answers needs at least as many entries: 5
            // questions with 4 answers throws ArrayIndexOutOfBoundsException at index 4, and extra
            // answers are ignored.
            adapter = FaqAdapter(questions.indices.map { Pair(questions[it], answers[it]) })
        })
    }
}
