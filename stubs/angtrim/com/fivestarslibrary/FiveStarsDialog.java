// Stand-in for the five-stars rating dialog library (not served here), written from before1's calls.
package angtrim.com.fivestarslibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.RatingBar;

public class FiveStarsDialog {
    private final Context context;
    private String rateText;
    private String title;
    private int starColor;
    private int upperBound;
    private NegativeReviewListener negativeReviewListener;
    private ReviewListener reviewListener;

    /**
     * supportEmail is ignored here. In the library it is the address for a low rating's feedback
     * email when no negative review listener is set, whereas this stub calls
     * negativeReviewListener without a null check.
     */
    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
    }

    public FiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FiveStarsDialog setForceMode(boolean forceMode) {
        return this;
    }

    public FiveStarsDialog setStarColor(int starColor) {
        this.starColor = starColor;
        return this;
    }

    public FiveStarsDialog setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener negativeReviewListener) {
        this.negativeReviewListener = negativeReviewListener;
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener reviewListener) {
        this.reviewListener = reviewListener;
        return this;
    }

    public void showAfter(int numberOfAccess) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        int calls = preferences.getInt("fiveStarsCalls", 0) + 1;
        preferences.edit().putInt("fiveStarsCalls", calls).apply();
        if (calls < numberOfAccess) {
            return;
        }
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setProgressTintList(ColorStateList.valueOf(starColor));
        new AlertDialog.Builder(context).setTitle(title).setMessage(rateText).setView(stars)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int rating = (int) stars.getRating();
                    if (rating <= upperBound) {
                        negativeReviewListener.onNegativeReview(rating);
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                    reviewListener.onReview(rating);
                }).show();
    }
}
