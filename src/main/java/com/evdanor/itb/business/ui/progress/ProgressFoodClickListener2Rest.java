// MonthDialogClickListener's default branch (an action above 3), waiting for the class y0.c, which no file
// holds; nothing in the tree builds the listener with such an action (MonthDialogFragment uses 1 and 2). It
// moves back into MonthDialogClickListener.java when y0.c builds. Not compiled (sources-out.txt).
// onClick(view), default:
				y0.c.f().g(true);
				break;
