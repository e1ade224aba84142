/*
 * Collects feedback text and hands it to an email app through a send intent after a length check.
 * onCreate registers this activity as the submit button's listener, and onClick validates the
 * trimmed text before sending it.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;

import java.io.UnsupportedEncodingException;

public class FeedbackActivity extends Activity implements View.OnClickListener {
	private Context context;
	private EditText  feedbackBody;
    private Button    submitButton;
	
	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			String body = feedbackBody.getText().toString().trim();

			try {
				// Length is counted in GB2312 bytes, where a Chinese character counts 2 and an
				// ASCII character 1, so at most 400 Chinese or 800 ASCII characters pass.
				int bodyLength = body.getBytes("gb2312").length;	

				// Text that is empty after trimming only shows a prompt toast.
				if (bodyLength == 0) {
					Toast.makeText(context, "请填写意见或建议", Toast.LENGTH_SHORT).show();
				} else if (bodyLength > 800) {
					Toast.makeText(context, "写的太长了,缩短点呗", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(Intent.ACTION_SEND);
				
					intent.setType("text/plain");
					// The recipient is fixed and the subject empty, and the system resolves which
					// app sends the message.
					intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
					intent.putExtra(Intent.EXTRA_SUBJECT,"");
					intent.putExtra(Intent.EXTRA_TEXT, body);
					startActivity(intent);
				}
			} catch (UnsupportedEncodingException e) {
				// If the charset is unsupported, nothing is sent and the user sees no message.
				e.printStackTrace();
			}
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback);
		this.context = this;
		
		AppUtils.setTitleBarValue(this, R.id.feedback_titlebar, R.string.titlebar_text_feedback);
		feedbackBody = (EditText)this.findViewById(R.id.feedback_body);
		submitButton = (Button)this.findViewById(R.id.feedback_submit);
		
		submitButton.setOnClickListener(this);
	}
}
