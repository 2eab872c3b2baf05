package com.syneno.db.rooms.dao
