package pelroro
