package com.syneno.db.api
